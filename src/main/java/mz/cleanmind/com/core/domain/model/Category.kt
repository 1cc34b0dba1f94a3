/*
 * Category id and title, with an Int image that stays reassignable.
 */
package mz.cleanmind.com.core.domain.model

data class Category(val id: String, val title: String, var image:Int)
