package network.columba.app.rns.host.ble.server
