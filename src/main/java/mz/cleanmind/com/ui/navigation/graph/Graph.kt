/*
 * Constant route names for nested navigation graphs, distinct from individual screen routes.
 */
package mz.cleanmind.com.ui.navigation.graph

object Graph {
        const val ROOT = "root_graph"
        const val AUTHENTICATION = "auth_graph"
        const val HOME = "home_graph"
        const val DETAILS = "details_graph"
        const val SETTINGS = "settings_graph"
}
