package gson.config.bean.local;

/**
 * A platform's virtual ad ids, as listed in the ad slot config.
 */
public class VirIds
{
}
