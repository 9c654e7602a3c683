/*
 * Single-method interface that accepts one string value and returns nothing.
 */
package keypad;

public interface StringConsumer {

    void accept(String x);

}
