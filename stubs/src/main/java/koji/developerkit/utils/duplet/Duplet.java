// Stand-in for koji.developerkit's Duplet.
package koji.developerkit.utils.duplet;

public record Duplet<A, B>(A getFirst, B getSecond) {
}
