/*
 * Builds a request that carries one date. The builder collects it through a chained setter, and
 * build passes the builder to the constructor, which copies the date reference, null included.
 */
package com.talrimex.telenormywallet;

import java.util.Date;

public class DatedRequest extends BaseRequest3 {

    public final Date date;

    public DatedRequest(DatedRequestBuilder builder) {
        super();
        this.date = builder.date;
    }

    public static final class DatedRequestBuilder {

        public Date date;

        public DatedRequestBuilder(){
        }

        public DatedRequestBuilder setDate(final Date date) {
            this.date = date;
            return this;
        }

        public DatedRequest build() {
            return new DatedRequest(this);
        }
    }
}
