package network.reticulum.interfaces.ble
