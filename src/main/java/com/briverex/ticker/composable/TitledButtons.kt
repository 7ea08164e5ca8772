/*
 * Draws a flat, rounded, surface-colored button whose full-width content stacks a bold 18sp title
 * above a 16sp description, both in the theme's onSurface color; a preview composable calls it
 * with fixed sample strings.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun titledButton(
    title: String,
    desc: String,
    onClick: () -> Unit,
) {
    // Both colors are read once from the theme; onSurface is passed to the text helpers explicitly
    // because their color otherwise defaults to primary.
    val surface = MaterialTheme.colors.surface
    val onSurface = MaterialTheme.colors.onSurface

    Button(
        onClick = onClick,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = surface,
        ),
        contentPadding = PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp,
        ),
    ) {
        // Filling the width with Start alignment keeps title and description left-aligned, with a
        // 4dp gap between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            boldText18(title, color = onSurface)
            StyledText(desc, color = onSurface, fontSize = 16.sp)
        }
    }
}

@Composable
fun titledButtonPreview() {
    titledButton(
        title = "学习",
        desc = "10个",
        onClick = {},
    )
}
