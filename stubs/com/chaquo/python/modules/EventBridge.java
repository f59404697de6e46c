/*
 * Stand-in for the app's own Python event-bridge module (no .py file of it is in the repository):
 * it hands RNS/LXMF events to the Kotlin callbacks that PythonRuntime wires, and does the few
 * jobs the backend leaves to Python: display name, interface hot reload, discovered interfaces,
 * RNode reconnect, telemetry collector settings. Only the names the backend calls.
 */
package com.chaquo.python.modules;

import com.chaquo.python.PyObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventBridge {
    private EventBridge() {
    }

    public static final String MODULE = "event_bridge";
    /** The aspects whose announces reach the app. */
    public static final List<String> ANNOUNCE_ASPECTS =
        Arrays.asList("lxmf.delivery", "lxmf.propagation", "lxst.telephony", "nomadnetwork.node");

    public static boolean collector_enabled;
    public static final Set<String> collector_allowed_requesters = new LinkedHashSet<>();
    public static Object destination_resolver;
    private static Object onPacket;
    private static Object onLinkEvent;
    private static final List<AnnounceHandler> handlers = new ArrayList<>();

    /** One announce as the app sees it. */
    public static class Announce {
        public final byte[] destination_hash;
        public final RNS.Identity identity;
        public final byte[] app_data;
        public final String aspect;
        public final int hops;
        public final String interface_name;
        public final double timestamp = System.currentTimeMillis() / 1000.0;

        Announce(byte[] destinationHash, RNS.Identity identity, byte[] appData, String aspect) {
            this.destination_hash = destinationHash;
            this.identity = identity;
            this.app_data = appData;
            this.aspect = aspect;
            this.hops = RNS.Transport.hops_to(destinationHash);
            RNS.Interface via = RNS.Transport.next_hop_interface(destinationHash);
            this.interface_name = via == null ? null : via.toString();
        }
    }

    public static class AnnounceHandler {
        public final String aspect_filter;
        private final Object callback;

        AnnounceHandler(String aspectFilter, Object callback) {
            this.aspect_filter = aspectFilter;
            this.callback = callback;
        }

        public void received_announce(byte[] destination_hash, RNS.Identity announced_identity, byte[] app_data, byte[] packet_hash) {
            RNS.call(callback, new Announce(destination_hash, announced_identity, app_data, aspect_filter));
        }
    }

    /** Wires the Kotlin callbacks: announces, packets and links of watched destinations, inbound LXMF. */
    public static synchronized void wire(LXMF.LXMRouter router, Object on_announce, Object on_packet, Object on_link_event,
                                         Object on_lxmf_delivery) {
        for (AnnounceHandler h : handlers) RNS.Transport.deregister_announce_handler(h);
        handlers.clear();
        for (String aspect : ANNOUNCE_ASPECTS) {
            AnnounceHandler h = new AnnounceHandler(aspect, on_announce);
            handlers.add(h);
            RNS.Transport.register_announce_handler(h);
        }
        onPacket = on_packet;
        onLinkEvent = on_link_event;
        router.register_delivery_callback(on_lxmf_delivery);
    }

    /** Forwards the packets and incoming links of an IN destination the app created. */
    public static void watch_destination(RNS.Destination destination) {
        destination.set_packet_callback((kotlin.jvm.functions.Function2<Object, Object, Object>) (data, packet) -> {
            RNS.call(onPacket, destination, data);
            return null;
        });
        destination.set_link_established_callback((kotlin.jvm.functions.Function1<Object, Object>) link -> {
            watch_link(com.chaquo.python.PyObject.unwrap(link));
            return null;
        });
    }

    /** Forwards a link's state changes ("ACTIVE", "CLOSED") and the data that arrives over it. */
    public static void watch_link(Object link) {
        RNS.Link l = (RNS.Link) link;
        l.set_link_closed_callback((kotlin.jvm.functions.Function1<Object, Object>) x -> {
            RNS.call(onLinkEvent, l, "CLOSED");
            return null;
        });
        l.set_packet_callback((kotlin.jvm.functions.Function2<Object, Object, Object>) (data, packet) -> {
            RNS.call(onPacket, l, data);
            return null;
        });
        if (l.status == RNS.Link.ACTIVE) RNS.call(onLinkEvent, l, "ACTIVE");
    }

    public static void set_destination_resolver(Object resolver) {
        destination_resolver = resolver;
    }

    /** The outbound lxmf.delivery destination for [destination_hash], or None when no announce was heard. */
    public static Object outbound_destination(byte[] destination_hash) {
        RNS.Identity identity = RNS.Identity.recall(destination_hash);
        if (identity == null || destination_resolver == null) return null;
        return PyObject.unwrap(PyObject.fromJava(destination_resolver).callAttr("resolve", identity));
    }

    /** Sets the name the router's delivery destinations announce; false when it has none. */
    public static boolean set_display_name(String name, LXMF.LXMRouter router) {
        for (byte[] hash : router.delivery_destinations.keySet()) router.display_names.put(hash, name);
        return !router.delivery_destinations.isEmpty();
    }

    /** JSON list of what the discovery handler found (one object of fields each); this node runs none, so it is empty then. */
    public static String serialize_discovered_interfaces(Object discovery_handler) {
        if (discovery_handler == null) return "[]";
        return new org.json.JSONArray((List<?>) discovery_handler).toString();
    }

    public static void set_collector_enabled(boolean enabled) {
        collector_enabled = enabled;
    }

    public static void set_collector_allowed_requesters(Set<?> hashes) {
        collector_allowed_requesters.clear();
        for (Object h : hashes) collector_allowed_requesters.add(String.valueOf(h));
    }

    /** Restarts the RNode interfaces; returns how many there were. */
    public static int reconnect_rnode_interfaces() {
        int n = 0;
        for (RNS.Interface i : RNS.Transport.interfaces) {
            if (i instanceof RNS.ColumbaRNodeInterface) {
                RNS.Reticulum.attach(i.name, i.config);
                n++;
            }
        }
        return n;
    }

    public static boolean detach_interface(RNS.Reticulum reticulum, String name) {
        return RNS.Reticulum.interfaces_detach(name);
    }

    /** Attaches [name] as the config file now defines it. */
    public static boolean attach_interface(RNS.Reticulum reticulum, String name) {
        Map<String, String> cfg = RNS.Reticulum.read_config(reticulum.configdir).get("interfaces/" + name);
        return cfg != null && RNS.Reticulum.attach(name, cfg);
    }

    public static boolean reload_interface(RNS.Reticulum reticulum, String name) {
        return attach_interface(reticulum, name);
    }
}
