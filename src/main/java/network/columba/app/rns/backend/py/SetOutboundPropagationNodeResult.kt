package network.columba.app.rns.backend.py
