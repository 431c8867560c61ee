/*
 * Empty abstract base that implements Component without adding members.
 */
package unnamed;

public abstract class AbstractComponent implements Component {
}
