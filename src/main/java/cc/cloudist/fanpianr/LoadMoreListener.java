package cc.cloudist.fanpianr;

/**
 * Two callbacks: loadMore asks for the next page, showNetworkError tells the user the network is
 * down.
 */
public interface LoadMoreListener {
    public void loadMore();

    public void showNetworkError();
}
