/*
 * Defines a light and a dark color palette and hands one of them to MaterialTheme. Any composable
 * inside AppTheme that reads MaterialTheme.colors, such as the buttons, then gets the matching
 * colors. The choice follows the system dark-mode setting unless a caller passes darkTheme
 * explicitly.
 */
package com.briverex.ticker.composable

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The ConflictingOnColor lint check is suppressed for this palette and for the dark one below.
 */
@SuppressLint("ConflictingOnColor")
private val LightColors = lightColors(
    primary = Color(0xFF494644),
    secondary = Color(0xFF494644),
    background = Color.White,
    surface = Color(0xFFF3F5F5),
    error = Color(0xFFFF555E),
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = Color(0xFF494644),
    onSurface = Color(0xFF53504D),
    onError = Color.White
)

@SuppressLint("ConflictingOnColor")
private val DarkColors = darkColors(
    primary = Color(0xFFE9E9E9),
    secondary = Color(0xFFE9E9E9),
    background = Color(0xFF010101),
    surface = Color(0xFF3B3B3B),
    error = Color(0xFFFF555E),
    onPrimary = Color(0xFF9495A0),
    onSecondary = Color(0xFF9495A0),
    onBackground = Color(0xFFE9E9E9),
    onSurface = Color(0xFFECECEC),
    onError = Color.White
)


@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) DarkColors else LightColors,
        content = content
    )
}
