package app.metadata

interface ReflectInterfaceOwner : ReflectNamedBase {
    val interfaces: ArrayList<*>?
}
