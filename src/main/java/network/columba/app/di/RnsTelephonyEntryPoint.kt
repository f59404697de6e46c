package network.columba.app.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import network.columba.app.rns.api.RnsTelephony

/** Reaches the singleton [RnsTelephony] from code that Hilt does not inject (MainActivity's compose content). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RnsTelephonyEntryPoint {
    fun rnsTelephony(): RnsTelephony
}
