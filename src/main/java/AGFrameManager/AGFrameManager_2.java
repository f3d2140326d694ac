package AGFrameManager;

/** Frame timing: the start Activity writes the seconds elapsed since the previous frame. */
public class AGFrameManager_2
{
    public double timeThisFrame = 0;
}
