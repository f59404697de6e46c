package network.columba.app.viewmodel
