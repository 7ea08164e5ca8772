/*
 * Wraps Material Text in composables that fix the font weight, so callers pass mainly text and
 * color, which defaults to the theme's primary color read at each call. StyledText keeps normal
 * weight with a 14sp default size; boldText16 and boldText18 hard-code bold at 16sp and 18sp.
 */
package com.briverex.ticker.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun StyledText(
    text: String,
    color: Color = MaterialTheme.colors.primary,
    fontSize: TextUnit = 14.sp
) {
    Text(
        text = text,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
fun boldText16(
    text: String,
    color: Color = MaterialTheme.colors.primary
) {
    Text(
        text = text,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun boldText18(
    text: String,
    color: Color = MaterialTheme.colors.primary
) {
    Text(
        text = text,
        color = color,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}
