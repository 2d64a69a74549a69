/*
 * Declares an empty final class in this package, with no fields or methods.
 */
package phone.lock.screen.free;

public final class ResourceAnchor {
}
