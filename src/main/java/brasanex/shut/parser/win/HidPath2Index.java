/*
 * An empty public class that declares no fields, methods or constructors.
 */
package brasanex.shut.parser.win;

public class HidPath2Index  {
}
