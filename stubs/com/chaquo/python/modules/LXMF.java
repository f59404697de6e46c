/*
 * Stand-in for the Python module LXMF, as the app reaches it through Chaquopy: the router and
 * messages over the RNS stand-in. Messages are packed like LXMF (destination hash, source hash,
 * Ed25519 signature, msgpack [timestamp, title, content, fields]) and delivered at once to a
 * destination of this process or to a peer of Network; a propagation node is a peer that keeps
 * messages in Network until they are requested. Only the names the app calls.
 */
package com.chaquo.python.modules;

import com.chaquo.python.PyObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.msgpack.core.MessageBufferPacker;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.value.Value;

public final class LXMF {
    private LXMF() {
    }

    public static class LXMRouter {
        public static final int PR_IDLE = 0x00;
        public static final int PR_PATH_REQUESTED = 0x01;
        public static final int PR_RECEIVING = 0x05;
        public static final int PR_COMPLETE = 0x07;
        public static final int PR_NO_PATH = 0xf0;

        public final RNS.Identity identity;
        public final String storagepath;
        public final Map<byte[], RNS.Destination> delivery_destinations = RNS.bytesMap();
        public final Map<byte[], RNS.Link> direct_links = RNS.bytesMap();
        public final Map<byte[], String> display_names = RNS.bytesMap();
        public final List<LXMessage> pending_outbound = new java.util.concurrent.CopyOnWriteArrayList<>();
        public byte[] outbound_propagation_node;
        public RNS.Link outbound_propagation_link;
        /** Inbound messages larger than this many KB are refused; null for no limit. */
        public Integer delivery_per_transfer_limit;
        /** Inbound transfers in progress; deliveries here complete at once, so it stays empty. */
        public final List<Object> pending_inbound = new ArrayList<>();
        public int propagation_transfer_state = PR_IDLE;
        public double propagation_transfer_progress;
        public Integer propagation_transfer_last_result;
        private Object deliveryCallback;

        public LXMRouter(RNS.Identity identity, String storagepath) {
            this.identity = identity;
            this.storagepath = storagepath;
        }

        public RNS.Destination register_delivery_identity(RNS.Identity identity, String display_name) {
            RNS.Destination d = new RNS.Destination(identity, RNS.Destination.IN, RNS.Destination.SINGLE, "lxmf", "delivery");
            d.lxmf_router = this;
            delivery_destinations.put(d.hash, d);
            if (display_name != null) display_names.put(d.hash, display_name);
            return d;
        }

        public void register_delivery_callback(Object callback) {
            deliveryCallback = callback;
        }

        /** Announces a delivery destination with msgpack [display name, stamp cost] as app data. */
        public void announce(byte[] destination_hash) {
            RNS.Destination d = delivery_destinations.get(destination_hash);
            if (d == null) return;
            String name = display_names.get(destination_hash);
            d.announce(msgpack(Arrays.asList(name == null ? null : name.getBytes(StandardCharsets.UTF_8), null)));
        }

        public void set_outbound_propagation_node(byte[] destination_hash) {
            outbound_propagation_node = destination_hash.clone();
            outbound_propagation_link = null;
        }

        public byte[] get_outbound_propagation_node() {
            return outbound_propagation_node;
        }

        /** Packs, signs and sends; a failed direct delivery may go to the propagation node. */
        public void handle_outbound(LXMessage message) {
            // Everything here runs inside the call, and a packet that sends counts as DELIVERED at
            // once, with no proof; LXMF queues the message for a background job and marks it
            // delivered only when a delivery proof or a finished transfer comes back.
            message.pack();
            message.state = LXMessage.SENDING;
            pending_outbound.add(message);
            message.representation = message.packed.length <= LXMessage.PACKET_MAX ? LXMessage.PACKET : LXMessage.RESOURCE;
            boolean propagate = message.desired_method == LXMessage.PROPAGATED;
            if (!propagate && new RNS.Packet(message.destination, message.packed).send()) {
                message.method = message.desired_method;
                finish(message, LXMessage.DELIVERED);
            } else if ((propagate || message.try_propagation_on_fail) && outbound_propagation_node != null
                && RNS.Transport.has_path(outbound_propagation_node)
                && Network.propagate(outbound_propagation_node, message.destination.hash, message.packed)) {
                message.method = LXMessage.PROPAGATED;
                finish(message, LXMessage.SENT);
            } else {
                finish(message, LXMessage.FAILED);
            }
        }

        private void finish(LXMessage m, int state) {
            pending_outbound.remove(m);
            m.state = state;
            m.progress = state == LXMessage.FAILED ? m.progress : 1.0;
            RNS.call(state == LXMessage.FAILED ? m.failedCallback : m.deliveryCallback, m);
        }

        /** Downloads the messages the propagation node keeps for this router's destinations. */
        public void request_messages_from_propagation_node(RNS.Identity identity, int max_messages) {
            propagation_transfer_progress = 0.0;
            // Without a path this stub sets PR_NO_PATH at once; LXMF first requests a path, sets
            // PR_PATH_REQUESTED and gives up only after waiting.
            if (outbound_propagation_node == null || !RNS.Transport.has_path(outbound_propagation_node)) {
                propagation_transfer_state = PR_NO_PATH;
                return;
            }
            // The download finishes before the call returns, so callers never see the
            // link-establishing or request-sent states that LXMF passes through.
            propagation_transfer_state = PR_RECEIVING;
            int received = 0;
            for (RNS.Destination d : delivery_destinations.values()) {
                for (byte[] packed : Network.collect(outbound_propagation_node, d.hash, max_messages - received)) {
                    if (lxmf_delivery(packed, d, LXMessage.PROPAGATED)) received++;
                }
            }
            propagation_transfer_last_result = received;
            propagation_transfer_progress = 1.0;
            propagation_transfer_state = PR_COMPLETE;
        }

        public void cancel_propagation_node_requests() {
            propagation_transfer_state = PR_IDLE;
            propagation_transfer_progress = 0.0;
        }

        /**
         * An inbound message: unpacked and its signature checked against the sender's announce. A bad
         * signature from a known sender, or a message over the size limit, is refused.
         */
        boolean lxmf_delivery(byte[] data, RNS.Destination to, int method) {
            if (delivery_per_transfer_limit != null && data.length > delivery_per_transfer_limit * 1000L) return false;
            LXMessage m = LXMessage.unpack_from_bytes(data);
            if (m == null || !Arrays.equals(m.destination_hash, to.hash)) return false;
            if (!m.signature_validated && RNS.Identity.recall(m.source_hash) != null) return false;
            // Nothing here checks for duplicates, so a message delivered twice reaches the
            // callback twice; LXMF drops a message whose hash it has already delivered.
            m.method = method;
            RNS.call(deliveryCallback, m);
            return true;
        }
    }

    public static class LXMessage {
        public static final int GENERATING = 0x00;
        public static final int OUTBOUND = 0x01;
        public static final int SENDING = 0x02;
        public static final int SENT = 0x04;
        public static final int DELIVERED = 0x08;
        public static final int FAILED = 0xFF;
        public static final int OPPORTUNISTIC = 0x01;
        public static final int DIRECT = 0x02;
        public static final int PROPAGATED = 0x03;
        public static final int PACKET = 0x01;
        public static final int RESOURCE = 0x02;
        static final int PACKET_MAX = 295;

        public final RNS.Destination destination;
        public final RNS.Destination source;
        public byte[] destination_hash;
        public byte[] source_hash;
        public String title;
        public String content;
        public Map<Object, Object> fields;
        public double timestamp;
        public byte[] hash;
        public byte[] message_id;
        public byte[] signature;
        public byte[] packed;
        public boolean signature_validated;
        public int state = GENERATING;
        public int desired_method;
        public Integer method;
        public int representation;
        public double progress;
        public boolean try_propagation_on_fail;
        Object deliveryCallback;
        Object failedCallback;

        public LXMessage(RNS.Destination destination, RNS.Destination source, String content, String title,
                         Map<Object, Object> fields, int desired_method) {
            this.destination = destination;
            this.source = source;
            this.destination_hash = destination == null ? null : destination.hash;
            this.source_hash = source == null ? null : source.hash;
            this.content = content == null ? "" : content;
            this.title = title == null ? "" : title;
            this.fields = fields == null ? new LinkedHashMap<>() : fields;
            this.desired_method = desired_method;
            this.state = OUTBOUND;
        }

        public void register_delivery_callback(Object callback) {
            deliveryCallback = callback;
        }

        public void register_failed_callback(Object callback) {
            failedCallback = callback;
        }

        public String content_as_string() {
            return content;
        }

        public String title_as_string() {
            return title;
        }

        byte[] payload() {
            return msgpack(Arrays.asList(timestamp, title.getBytes(StandardCharsets.UTF_8),
                content.getBytes(StandardCharsets.UTF_8), fields));
        }

        /** destination hash, source hash, signature over (hashes, payload, message hash), payload. */
        public byte[] pack() {
            if (packed != null) return packed;
            timestamp = System.currentTimeMillis() / 1000.0;
            byte[] payload = payload();
            hash = RNS.full_hash(RNS.concat(destination_hash, source_hash, payload));
            message_id = hash;
            signature = source.identity.sign(RNS.concat(destination_hash, source_hash, payload, hash));
            signature_validated = true;
            packed = RNS.concat(destination_hash, source_hash, signature, payload);
            return packed;
        }

        @SuppressWarnings("unchecked")
        public static LXMessage unpack_from_bytes(byte[] data) {
            if (data.length <= 96) return null;
            byte[] payload = Arrays.copyOfRange(data, 96, data.length);
            List<Object> p;
            try {
                p = (List<Object>) unpack(payload);
            } catch (RuntimeException e) {
                return null;
            }
            LXMessage m = new LXMessage(null, null, new String((byte[]) p.get(2), StandardCharsets.UTF_8),
                new String((byte[]) p.get(1), StandardCharsets.UTF_8), (Map<Object, Object>) p.get(3), DIRECT);
            m.destination_hash = Arrays.copyOf(data, 16);
            m.source_hash = Arrays.copyOfRange(data, 16, 32);
            m.signature = Arrays.copyOfRange(data, 32, 96);
            m.timestamp = ((Number) p.get(0)).doubleValue();
            m.hash = RNS.full_hash(RNS.concat(m.destination_hash, m.source_hash, payload));
            m.message_id = m.hash;
            m.packed = data.clone();
            RNS.Identity sender = RNS.Identity.recall(m.source_hash);
            m.signature_validated = sender != null
                && sender.validate(m.signature, RNS.concat(m.destination_hash, m.source_hash, payload, m.hash));
            m.state = DELIVERED;
            m.progress = 1.0;
            return m;
        }

        @Override
        public String toString() {
            return "<LXMessage " + (hash == null ? "unpacked" : RNS.hexrep(hash)) + ">";
        }
    }

    static byte[] msgpack(Object value) {
        try (MessageBufferPacker p = MessagePack.newDefaultBufferPacker()) {
            write(p, value);
            return p.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(MessageBufferPacker p, Object v) throws IOException {
        v = PyObject.unwrap(v);
        if (v == null) p.packNil();
        else if (v instanceof byte[]) p.packBinaryHeader(((byte[]) v).length).writePayload((byte[]) v);
        else if (v instanceof String) p.packString((String) v);
        else if (v instanceof Boolean) p.packBoolean((Boolean) v);
        else if (v instanceof Double || v instanceof Float) p.packDouble(((Number) v).doubleValue());
        else if (v instanceof Number) p.packLong(((Number) v).longValue());
        else if (v instanceof Map) {
            p.packMapHeader(((Map<?, ?>) v).size());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                write(p, e.getKey());
                write(p, e.getValue());
            }
        } else if (v instanceof List || v instanceof Object[]) {
            List<?> l = v instanceof List ? (List<?>) v : Arrays.asList((Object[]) v);
            p.packArrayHeader(l.size());
            for (Object o : l) write(p, o);
        } else {
            throw new PyObject.PyException("TypeError: can not serialize '" + v.getClass().getSimpleName() + "' object");
        }
    }

    static Object unpack(byte[] data) {
        try (MessageUnpacker u = MessagePack.newDefaultUnpacker(data)) {
            return toJava(u.unpackValue());
        } catch (IOException e) {
            throw new PyObject.PyException("ValueError: " + e.getMessage());
        }
    }

    private static Object toJava(Value v) {
        switch (v.getValueType()) {
            case NIL: return null;
            case BOOLEAN: return v.asBooleanValue().getBoolean();
            case INTEGER: return v.asIntegerValue().isInIntRange() ? (Object) v.asIntegerValue().toInt() : v.asIntegerValue().toLong();
            case FLOAT: return v.asFloatValue().toDouble();
            case STRING: return v.asStringValue().asString();
            case BINARY: return v.asBinaryValue().asByteArray();
            case ARRAY: {
                List<Object> l = new ArrayList<>();
                for (Value e : v.asArrayValue()) l.add(toJava(e));
                return l;
            }
            case MAP: {
                Map<Object, Object> m = new LinkedHashMap<>();
                for (Map.Entry<Value, Value> e : v.asMapValue().entrySet()) m.put(toJava(e.getKey()), toJava(e.getValue()));
                return m;
            }
            default: return null;
        }
    }
}
