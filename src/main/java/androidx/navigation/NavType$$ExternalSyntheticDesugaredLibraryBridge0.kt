package androidx.navigation

/**
 * Resolves `java*` argument types through their desugared `j$` counterparts first,
 * falling back to the original type name when that class cannot be found.
 */
object `NavType$$ExternalSyntheticDesugaredLibraryBridge0` {
    @JvmStatic
    fun m(
        navTypeCompanion: NavType.Companion,
        type: String?,
        packageName: String?,
    ): NavType<*>? {
        return if (type != null && type.startsWith("java")) {
            var resultType: NavType<*>? = null
            try {
                resultType = navTypeCompanion.fromArgType("j\$" + type.substring(4), packageName)
            } catch (e: RuntimeException) {
                if (e.cause is ClassNotFoundException) {
                    resultType = navTypeCompanion.fromArgType(type, packageName)
                } else {
                    throw e
                }
            }
            resultType
        } else {
            navTypeCompanion.fromArgType(type, packageName)
        }
    }
}
