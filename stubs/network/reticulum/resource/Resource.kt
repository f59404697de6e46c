// Stand-in for the Kotlin Reticulum core's resource.Resource (not served).
package network.reticulum.resource

class Resource(val data: ByteArray)
