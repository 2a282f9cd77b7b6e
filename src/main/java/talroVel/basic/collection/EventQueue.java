package talroVel.basic.collection;

/**
 * First in, first out: events are added at the end and walked from the start.
 */
public final class EventQueue extends ObjectList {
}
