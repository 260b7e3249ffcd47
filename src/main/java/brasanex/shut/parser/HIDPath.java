/*
 * Stack of HIDNode entries forming a usage path from the outermost collection down to a field.
 * HIDParser pushes and pops it while parsing, and listeners compare paths with equals or
 * equalsPath.
 */
package brasanex.shut.parser;

public class HIDPath
  implements ConstParser
{
  public static final int MAX_HID_PATH_SIZE = 8;
  public int pollType;
  public int size;
  public HIDNode nodes[];
  
  /**
   * Uses the given array itself and counts every entry as present.
   */
  public HIDPath(int pollType, HIDNode[] src) {
    this.pollType = pollType;
    this.size = src.length;
    this.nodes = src;
  }
  public HIDPath() {
    this.nodes = new HIDNode[MAX_HID_PATH_SIZE];
  }
  /**
   * Has no bounds check, so HIDParser calls hasPathRoom first; each push allocates a new node, and
   * pop leaves the slot's node in place.
   */
  public void pushNode(int upage, int usage) {
    nodes[size++] = new HIDNode(upage, usage);
  }
  public HIDNode popNode() {
    return nodes[--size];
  }
  public HIDNode peekNode() {
    return nodes[size - 1];
  }
  public int getSize() {
    return size;
  }
  public void reset() {
    pollType = 0;
    size = 0;
    for (int i = 0; i< nodes.length; i++) {
      if (nodes[i] != null)
        nodes[i].reset();
    }
  }
  /**
   * Compares size and the first size nodes; a slot that is null in this path matches any node.
   */
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof HIDPath) {
      HIDPath path = (HIDPath)o;
      if (this.size != path.size) return false;
      for (int i = 0; i< size; i++) {
        if ((nodes[i] != path.nodes[i]) && (nodes[i] != null) && !nodes[i].equals(path.nodes[i])) {
          return false;
        }
      }
      
      return true;
    }
    return false;
  }
  /**
   * pathSize counts ints, two per node as page then usage, so a two-node path matches only
   * pathSize 4.
   */
  public boolean equalsPath(int[] path, int pathSize) {
    if (this.size*2 != pathSize) return false;
    for (int i = 0; i < this.size; i++) {
      HIDNode node = nodes[i];
      if (node.getUpage() != path[i * 2] || node.getUsage() != path[i * 2 + 1]) return false; 
    }
    return true;
  }
  
  public String toString() {
    String str = "size=" + size;
    for (int i = 0; i< size; i++) {
      str = str + "." + nodes[i].toString();
    }
    return str;
  }
}
