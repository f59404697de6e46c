/*
 * The network's part for the RNS/LXMF stand-in: what this process hears beyond its own node. A run
 * or a test makes a Peer (a remote identity with its own destination), lets it announce, send LXMF
 * messages to a local destination (directly, or left at a propagation-node peer), and reads what
 * the node sent it. Local announces are heard here, so peers can check the node's signatures. A
 * peer may listen on a TCP port of this machine: the TCP client interface connected to it carries
 * its traffic.
 */
package com.chaquo.python.modules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Network {
    private Network() {
    }

    /** Peers by destination hash (hex). */
    public static final Map<String, Peer> peers = new ConcurrentHashMap<>();
    /** Announces this node sent, by destination hash (hex). */
    public static final Map<String, byte[]> heard = new ConcurrentHashMap<>();
    /** Messages kept by propagation-node peers: node hex -> destination hex -> packed messages. */
    static final Map<String, Map<String, List<byte[]>>> stores = new ConcurrentHashMap<>();

    static void hear(byte[] destinationHash, byte[] announce) {
        heard.put(RNS.hexrep(destinationHash), announce.clone());
    }

    /** Peers by the port of their TCP listener. */
    static final Map<Integer, Peer> listeners = new ConcurrentHashMap<>();

    /** [iface] connected to [socket]: a peer listening there is reached through it. */
    static void connected(RNS.Interface iface, java.net.Socket socket) {
        Peer p = socket.getInetAddress().isLoopbackAddress() ? listeners.get(socket.getPort()) : null;
        if (p != null) p.connection = iface;
    }

    static void disconnected(RNS.Interface iface) {
        for (Peer p : listeners.values()) if (p.connection == iface) p.connection = null;
    }

    static boolean propagate(byte[] node, byte[] destinationHash, byte[] packed) {
        Peer p = peers.get(RNS.hexrep(node));
        if (p == null || !p.propagation_node) return false;
        stores.computeIfAbsent(p.destination.hexhash, k -> new ConcurrentHashMap<>())
            .computeIfAbsent(RNS.hexrep(destinationHash), k -> new CopyOnWriteArrayList<>()).add(packed.clone());
        return true;
    }

    static List<byte[]> collect(byte[] node, byte[] destinationHash, int max) {
        Map<String, List<byte[]>> store = stores.get(RNS.hexrep(node));
        List<byte[]> kept = store == null ? null : store.get(RNS.hexrep(destinationHash));
        if (kept == null || max <= 0) return Collections.emptyList();
        List<byte[]> out = new ArrayList<>(kept.subList(0, Math.min(max, kept.size())));
        kept.removeAll(out);
        return out;
    }

    /** A remote node's destination, played by the run. */
    public static class Peer {
        public final RNS.Identity identity;
        public final RNS.Destination destination;
        public final boolean propagation_node;
        public byte[] app_data;
        /** Every packet that reached this peer, and the LXMF messages among them. */
        public final List<byte[]> received = new CopyOnWriteArrayList<>();
        public final List<LXMF.LXMessage> messages = new CopyOnWriteArrayList<>();
        /** The node's interface connected to this peer's listener. */
        volatile RNS.Interface connection;
        private java.net.ServerSocket listener;
        private final List<java.net.Socket> accepted = new CopyOnWriteArrayList<>();

        /** An lxmf.delivery peer, or an lxmf.propagation node when [propagationNode]. */
        public Peer(boolean propagationNode) {
            this(propagationNode, "lxmf", propagationNode ? "propagation" : "delivery");
        }

        public Peer(boolean propagationNode, String appName, String... aspects) {
            this(new RNS.Identity(), propagationNode, appName, aspects);
        }

        /** Another destination of the same remote node ([identity]), such as its lxst.telephony one. */
        public Peer(RNS.Identity identity, boolean propagationNode, String appName, String... aspects) {
            this.identity = identity;
            destination = new RNS.Destination(identity, RNS.Destination.IN, RNS.Destination.SINGLE, appName, aspects);
            RNS.Transport.destinations.remove(destination.hexhash);
            destination.peer = this;
            propagation_node = propagationNode;
            peers.put(destination.hexhash, this);
        }

        public byte[] hash() {
            return destination.hash.clone();
        }

        /** The peer announces; the node checks and records it, and hands it to its handlers. */
        public boolean announce(byte[] appData) {
            app_data = appData;
            return RNS.Transport.inbound_announce(destination.hash, destination.announceData(appData), via());
        }

        /** Opens (once) this peer's TCP listener on this machine's loopback address; returns its port. */
        public synchronized int listen() throws java.io.IOException {
            if (listener == null) {
                java.net.ServerSocket server = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
                listener = server;
                listeners.put(server.getLocalPort(), this);
                Thread accept = new Thread(() -> {
                    while (!server.isClosed()) try { accepted.add(server.accept()); } catch (java.io.IOException e) { return; }
                });
                accept.setDaemon(true);
                accept.start();
            }
            return listener.getLocalPort();
        }

        /** The interface this peer's traffic comes in on: the one connected to its listener, else the node's first online one. */
        RNS.Interface via() {
            RNS.Interface c = connection;
            return c != null ? c : RNS.Transport.interfaces.stream().filter(i -> i.online).findFirst().orElse(null);
        }

        /** Sends an LXMF message to [destinationHash] of this node; false when nothing took it. */
        public boolean send_lxmf(byte[] destinationHash, String title, String content, Map<Object, Object> fields) {
            RNS.Destination local = RNS.Transport.destinations.get(RNS.hexrep(destinationHash));
            return local != null && local.receive(outbound(destinationHash, title, content, fields), null);
        }

        /** Leaves an LXMF message for [destinationHash] at the propagation-node peer [node]. */
        public boolean send_lxmf_via(Peer node, byte[] destinationHash, String title, String content) {
            return propagate(node.destination.hash, destinationHash, outbound(destinationHash, title, content, null));
        }

        private byte[] outbound(byte[] destinationHash, String title, String content, Map<Object, Object> fields) {
            RNS.Identity to = RNS.Identity.recall(destinationHash);
            if (to == null) throw new IllegalStateException("no announce heard from " + RNS.hexrep(destinationHash));
            RNS.Destination out = new RNS.Destination(to, RNS.Destination.OUT, RNS.Destination.SINGLE, "lxmf", "delivery");
            return new LXMF.LXMessage(out, destination, content, title, fields, LXMF.LXMessage.DIRECT).pack();
        }

        boolean receive(byte[] data) {
            received.add(data.clone());
            LXMF.LXMessage m = LXMF.LXMessage.unpack_from_bytes(data);
            if (m != null && java.util.Arrays.equals(m.destination_hash, destination.hash)) messages.add(m);
            return true;
        }
    }
}
