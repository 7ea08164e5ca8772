/*
 * Provides Material button composables with a fixed 36.dp height, zero default elevation and 14.sp
 * label text. ActionButton is the base. By default it takes the theme's primary and onPrimary
 * colors. DangerButton goes through it with the theme's error and onError colors instead. Both
 * buttons therefore read whatever palette the enclosing MaterialTheme supplies.
 */
package com.briverex.ticker.composable

import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primary,
    textColor: Color = MaterialTheme.colors.onPrimary,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(36.dp),
        elevation = ButtonDefaults.elevation(0.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
    ) {
        Text(
            text,
            color = textColor,
            fontSize = 14.sp,
        )
    }
}

@Composable
fun DangerButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ActionButton(
        text = text,
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.error,
        textColor = MaterialTheme.colors.onError,
        onClick = onClick,
    )
}

@Composable
fun DeleteButton() {
    DangerButton(text = "删 除") {

    }
}

@Composable
fun ConfirmButton() {
    ActionButton(text = "确 定",
        onClick = {})
}
