package app.metadata

import pk.SimpleName

interface ReflectNamed : ReflectElement {
    val name: SimpleName?
}
