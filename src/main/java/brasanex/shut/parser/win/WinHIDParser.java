/*
 * Splits one buffer into a 64-byte capabilities record, then the feature value capability records,
 * then the link collection nodes. Each record is decoded by its own class and appended to a list.
 * parse adds to the lists without clearing them, so reset must run between buffers or the earlier
 * entries remain.
 */
package brasanex.shut.parser.win;

import java.util.ArrayList;

import brasanex.shut.parser.HIDParser;
import brasanex.shut.parser.HIDParserListener;

public class WinHIDParser extends HIDParser {

	private HIDP_CAPS cap ;
	private ArrayList valueCaps;
	private ArrayList collectionNodes;
	
	public WinHIDParser(){
		valueCaps = new ArrayList();
		collectionNodes = new ArrayList();	
	}

	public boolean parse(byte[] data){
		int offset = 0;
		if(HIDP_CAPS.size > data.length)
			return false;
		else {
			byte[] bCap = new byte[HIDP_CAPS.size];
			System.arraycopy(data,offset,bCap,0,HIDP_CAPS.size);
			cap = new HIDP_CAPS();
			cap.parse(bCap);
			offset+=HIDP_CAPS.size;
		}
		// This checks the length of the whole layout before any record is read; for example, 2
		// value caps and 3 nodes need 64+144+60 = 268 bytes. Trailing bytes are ignored, and on
		// failure cap has already been replaced.
		if(HIDP_CAPS.size+HIDP_VALUE_CAPS.size*cap.getNumberFeatureValueCaps()+HIDP_LINK_COLLECTION_NODE.size*cap.getNumberLinkCollectionNodes() > data.length)
			return false;
		else {
			// One buffer is reused across iterations because each parse copies its values into the
			// new object's fields.
			byte[] bValueCap = new byte[HIDP_VALUE_CAPS.size];
			for(int i=0; i< cap.getNumberFeatureValueCaps(); i++){
				HIDP_VALUE_CAPS vc = new HIDP_VALUE_CAPS();
				System.arraycopy(data,offset,bValueCap,0,HIDP_VALUE_CAPS.size);
				vc.parse(bValueCap);
				valueCaps.add(vc);
				offset+=HIDP_VALUE_CAPS.size;
			}
			
			byte[] bCollNode = new byte[HIDP_LINK_COLLECTION_NODE.size];
			for(int i=0; i< cap.getNumberLinkCollectionNodes(); i++){
				HIDP_LINK_COLLECTION_NODE cn = new HIDP_LINK_COLLECTION_NODE();
				System.arraycopy(data,offset,bCollNode,0,HIDP_LINK_COLLECTION_NODE.size);
				cn.parse(bCollNode);
				collectionNodes.add(cn);
				offset+=HIDP_LINK_COLLECTION_NODE.size;
			}
		}
		
		return true;
	}
	
	public void reset(){
		valueCaps.clear();
		collectionNodes.clear();
		super.reset();
	}
	
	private void setHIDPath(){
		getData();
		HIDParserListener list = getListener();
		for(int i=0; i<valueCaps.size();i++){
			
		}
		if(list != null)
			list.parsedHIDData(this);
	}
	
	public HIDP_CAPS getCap() {
		return cap;
	}

	public ArrayList getValueCaps() {
		return valueCaps;
	}

	public ArrayList getCollectionNodes() {
		return collectionNodes;
	}

}
