/* Stand-in for the database SDK's provider of a dependency. */
package inject;

public interface DependencyProvider {
    Object get();
}
