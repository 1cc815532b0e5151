// Stand-in for the school's server: a successful answer with its own Message or a page.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What a handler returns when a bare Target is not enough. */
public final class Reply {

    final Object target;
    final String message;
    final Map<String, Object> pagerInfo;

    private Reply(Object target, String message, Map<String, Object> pagerInfo) {
        this.target = target;
        this.message = message;
        this.pagerInfo = pagerInfo;
    }

    public static Reply ok(Object target, String message) {
        return new Reply(target, message, null);
    }

    /** Other rows (views of a page's items) under the page's PagerInfo. */
    public static Reply pageOf(List<?> rows, Reply page) {
        return new Reply(rows, page.message, page.pagerInfo);
    }

    /** One page of a list, as asked by PagerInfo.PageIndex (1-based) and PageSize (default 20). */
    public static <T> Reply page(List<T> all, Req req) {
        int index = Math.max(1, req.integer("PagerInfo.PageIndex", 1));
        int size = req.integer("PagerInfo.PageSize", 20);
        if (size <= 0) {
            size = 20;
        }
        int from = Math.min(all.size(), (index - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("RowCount", all.size());
        pager.put("TotalPages", (all.size() + size - 1) / size);
        pager.put("PageSize", size);
        pager.put("PageIndex", index);
        return new Reply(new ArrayList<>(all.subList(from, to)), null, pager);
    }
}
