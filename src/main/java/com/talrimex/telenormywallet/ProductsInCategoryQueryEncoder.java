/*
 * Writes a ProductsInCategoryQuery as XML: the escaped provider id, a Categories list with one
 * CategoryId per category, then raw metadata from ReversalParams built from the query's version
 * and uuid.
 */
package com.talrimex.telenormywallet;

import com.melrebex.sdk.core.engine.thin.product.messages.ProductsInCategoryQuery;

public class ProductsInCategoryQueryEncoder implements QueryClient.Formatter<ProductsInCategoryQuery> {
    @Override
    public String format(ProductsInCategoryQuery productsInCategoryQuery) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        xmlBuilder.openTag("ProductsInCategoryQuery")
                .openTag("ProviderId").appendEscaped(productsInCategoryQuery.getProviderId()).closeTag()
                .openTag("Categories");

        for (String category : productsInCategoryQuery.getCategories()) {
            xmlBuilder.openTag("CategoryId").appendEscaped(category).closeTag();
        }
        // Closes Categories before the metadata is added, so the metadata sits beside it under the
        // root.
        xmlBuilder.closeTag();
        xmlBuilder.appendRaw(
                ReversalParams.queryMetaData(productsInCategoryQuery.getVersion(), productsInCategoryQuery.getUuid()));
        // Closes the ProductsInCategoryQuery root.
        xmlBuilder.closeTag();

        return xmlBuilder.toString();
    }
}
