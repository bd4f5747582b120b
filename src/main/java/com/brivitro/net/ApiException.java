/*
 * Wraps a failed HttpResult: getMessage returns its message text as it was at construction, while
 * getLocalizedMessage returns its status code, which ErrorHandlingObserver uses as the error tag.
 */
package com.brivitro.net;

/**
 * 服务器返回数据的时候，如果为错误状态，我们就需要抛出一个自定义的ApiException，
 * 并且传入服务器返回的错误代码和错误信息
 */

public class ApiException extends Exception{
    private static final long serialVersionUID = 4340707347338835410L;
    private HttpResult result;

    public ApiException(HttpResult result) {
        super(result.getMessage());
        this.result = result;
    }

    @Override
    public String getLocalizedMessage() {
        return result.getStatusCode();
    }
}
