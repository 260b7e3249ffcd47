/*
 * Hands out its items in turn: get returns the item at index and advances it, wrapping to the
 * first after the last. isLastItem is true just after the last item was returned, setLastItem
 * forces that state, and an empty list yields null.
 */
package brasanex.serial.imp;

import java.util.ArrayList;

/** 返回流程表 */
public class CycleList {
        private ArrayList list = new ArrayList();
        private int index;

        /** 添加 */
        public void add(Object cmd) {
                list.add(cmd);
        }

        /** 返回下一个返回流程 */
        public Object get() {
                int cnt = list.size();
                if (cnt == 0) return null;
                if (index >= cnt) index = 0;
                return list.get(index++);
        }

        /** 是否为最后一个流程 */
        public boolean isLastItem() {
                return index == list.size();
        }

        /** 设为最后一个 */
        public void setLastItem() {
                index = list.size();
        }
}
