/*
 * Three compile-time int constants, inlined into each class reading them.
 */
package app.res3;

public abstract class ResourceIds {

	public final static int viewIdFirst = 2131362390;
	public final static int viewIdSecond = 2131363029;
	public final static int viewIdThird = 2131363541;

}
