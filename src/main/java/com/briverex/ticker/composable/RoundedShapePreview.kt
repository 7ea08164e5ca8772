/*
 * Builds a rounded-corner shape whose four corners each use an 8 dp radius during composition.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun RoundedShapePreview() {
    RoundedCornerShape(CornerSize(8.dp))
}
