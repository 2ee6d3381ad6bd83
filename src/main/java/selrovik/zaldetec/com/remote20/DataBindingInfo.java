/*
 * Declares an empty class that holds no members, with all compiler warnings suppressed.
 */
package selrovik.zaldetec.com.remote20;

@SuppressWarnings("all")
public class DataBindingInfo {
}
