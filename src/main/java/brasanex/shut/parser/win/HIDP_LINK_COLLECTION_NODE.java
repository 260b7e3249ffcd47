/*
 * Decodes one 20-byte link collection node through WinParser.parse, as six two-byte items followed
 * by two four-byte items, each passed by position to setValue. Item 6 is split into two fields
 * rather than stored whole.
 */
package brasanex.shut.parser.win;

public class HIDP_LINK_COLLECTION_NODE extends WinParser {
	
	public static final int size = 20;
	private static final int[] itemSize ={2,2,2,
											2,2,2,
											4,4};
	
	private int LinkUsage;
	private int LinkUsagePage;
	private int Parent;
	private int NumberOfChildren;
	private int NextSibling;
	private int FirstChild;
	private int CollectionType;
	private boolean IsAlias;
	private long UserContext;
	
	
	public int getSize(){
	    return size;
	}
	public int[] getItemSizes() {
	    return itemSize;
	}
	public void setValue(int pos, int value) {
	    switch(pos){
			case 0:LinkUsage = value;break;
			case 1:LinkUsagePage = value;break;
			case 2:Parent = value;break;
			case 3:NumberOfChildren = value;break;
			case 4:NextSibling = value;break;
			case 5:FirstChild = value;break;
			// low byte holds the collection type, bit 8 the alias flag
			case 6:CollectionType = (value & 0x000000FF); 
					IsAlias = toBoolean((value >> 8) & 0x00000001);break;
			// The four bytes are summed into an int before widening, so a top byte of 0x80 or more
			// yields a negative long.
			case 7:UserContext = value;break;
	    }
	}

	public int getLinkUsage() {
		return LinkUsage;
	}

	public int getLinkUsagePage() {
		return LinkUsagePage;
	}

	public int getParent() {
		return Parent;
	}

	public int getNumberOfChildren() {
		return NumberOfChildren;
	}

	public int getNextSibling() {
		return NextSibling;
	}

	public int getFirstChild() {
		return FirstChild;
	}

	public int getCollectionType() {
		return CollectionType;
	}

	public boolean isIsAlias() {
		return IsAlias;
	}

	public long getUserContext() {
		return UserContext;
	}

}
