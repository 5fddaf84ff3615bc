/*
 * Supplies Glide's RequestManagerRetriever with a factory whose build method returns a j.a.a.j_2
 * constructed from the Glide instance, lifecycle, tree node and context it is given.
 */
package app.engine;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class EngineFactory implements RequestManagerRetriever.RequestManagerFactory {

	@Override
	public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
		return new j.a.a.j_2(glide, lifecycle, treeNode, context);
	}
}
