package app.pdf.util;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils {

    /**
     * Transform array of numbers to group indexes array. <br/>
     * For example: <b>[1,1,1,2,2,3,3,4]</b> - elements with indexes <b>0 to 2</b>, are part of group with index <b>0</b> <br/>
     * elements with indexes <b>3 to 4</b> are part of group with index <b>1</b> <br/>
     * elements with indexes <b>5 to 6</b> are part of group with index <b>2</b> <br/>
     * elements with indexes <b>x to y</b> are part of group with index <b>z</b>
     *
     * @return elements with their's group index
     */
    public static int[] toGroupIndices(int[] array) {
        int[] dest = new int[array.length];

        // Empty input gives an empty result.
        if (array.length == 0)
            return dest;

        dest[0] = 0;
        int groupIndex = 0;
        for (int i = 1; i < array.length; i++) {
            // A new group starts whenever a value differs from the one before, so repeats that are
            // not adjacent get separate groups: [1,2,1] gives [0,1,2].
            if (array[i] != array[i - 1]) {
                groupIndex++;
            }
            dest[i] = groupIndex;
        }
        return dest;
    }

    /**
     * Transform array of numbers :<br/>
     * [0,1,1,2,2,4,4,4,5,6,7,8,8] to [0,1,2,4,5,6,7,8]
     *
     * @param array source array
     * @return distinct numbers array
     */
    public static int[] removeAdjacentDuplicates(int[] array) {
        List<Integer> tmp = new ArrayList<>();

        int prev = -1;
        // Only neighbouring repeats collapse: [1,2,1] stays [1,2,1].
        for (int i : array) {
            if (prev != i)
                tmp.add(i);

            prev = i;
        }

        int[] dest = new int[tmp.size()];
        for (int i = 0; i < tmp.size(); i++)
            dest[i] = tmp.get(i);

        return dest;
    }
}
