package network.columba.app.rns.ipc.server
