package com.briverex.ticker.service.core.uitls

import java.util.UUID

object UuidGenerator {
    /** A random UUID written as 32 hex digits, without dashes. */
    fun generate(): String = UUID.randomUUID().toString().replace("-", "")
}
