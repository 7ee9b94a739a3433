/*
 * Builds an HttpRequest for the given URL and query parameters, with the method set to GET.
 */
package app.reward;

public class GetRequest extends HttpRequest {
    public GetRequest(String url, QueryParams queryParams) {
        super(url, queryParams, false);
        method = "GET";
    }
}
