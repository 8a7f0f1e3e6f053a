package com.tools.app.common

/**
 * The setting `app.server` (a JVM system property such as `http://127.0.0.1:8765`), read where the code names a
 * fixed host: it replaces that host's scheme, host and port, and `ws`/`wss` follow `http`/`https`. Unset, the
 * given host stays.
 */
fun appServer(url: String): String {
    val server = System.getProperty("app.server")?.trimEnd('/')?.takeIf { it.contains("://") } ?: return url
    val scheme = url.substringBefore("://", "")
    if (scheme.isEmpty()) return url
    val rest = url.substringAfter("://")
    val cut = rest.indexOfAny(charArrayOf('/', '?', '#'))
    val serverScheme = server.substringBefore("://")
    val newScheme = if (scheme.startsWith("ws")) (if (serverScheme == "https") "wss" else "ws") else serverScheme
    return newScheme + "://" + server.substringAfter("://") + (if (cut < 0) "" else rest.substring(cut))
}
