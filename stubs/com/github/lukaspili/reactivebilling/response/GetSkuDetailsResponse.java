/* Stand-in for lukaspili reactive-billing (not served): billing answers unpaid; only a test's own call may build another answer. */
package com.github.lukaspili.reactivebilling.response;

import com.github.lukaspili.reactivebilling.model.SkuDetails;

import java.util.List;

public class GetSkuDetailsResponse extends Response {

    private final List<SkuDetails> list;

    public GetSkuDetailsResponse(int responseCode, List<SkuDetails> list) {
        super(responseCode);
        this.list = list;
    }

    public List<SkuDetails> getList() {
        return list;
    }
}
