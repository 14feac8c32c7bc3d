package app.metadata

import pk.SimpleName

interface ReflectNamedBase {
    val name: SimpleName?
}
