package network.reticulum.android.ble

// Predicate matching pairs whose first element is the given address.
internal
fun AndroidBLEDriver.addressMatcher(address: String) : suspend (Pair<String,Int>) -> Boolean{
    // Exact, case-sensitive string match; the pair's Int is never examined.
    return { pair: Pair<String,Int> ->
        pair.first == address
    }
}
