/*
 * Defines a feature card of icon, title and description, and offers a fixed list of three
 * Portuguese-language features through getFeatures().
 */
package mz.cleanmind.com.core.domain.model

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.School
import androidx.compose.ui.graphics.vector.ImageVector

data class Feature(
    val icon: ImageVector,
    val title: String,
    val description: String
)

/**
 * Built once when the file's top-level properties first load. It is private, so other code can
 * read it only through getFeatures.
 */
private val features: List<Feature> = listOf(
    Feature(
        icon = Icons.Default.Block,
        title = "Bloqueio completo",
        description = "Bloqueia automaticamente sites de pornografia, apostas e cassinos online."
    ),
    Feature(
        icon = Icons.Default.School,
        title = "Conteúdo educativo",
        description = "Vídeos, textos e áudios para ajudar na recuperação e autocontrole."
    ),
    Feature(
        icon = Icons.Default.BarChart,
        title = "Relatórios e Progresso",
        description = "Receba relatórios semanais com tentativas bloqueadas e seu progresso."
    )
)

/**
 * Returns the same list instance on every call. The List type exposes no methods for adding or
 * removing items.
 */
fun getFeatures(): List<Feature> = features
