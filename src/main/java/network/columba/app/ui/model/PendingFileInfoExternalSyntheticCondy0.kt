package network.columba.app.ui.model
