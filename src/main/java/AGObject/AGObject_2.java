package AGObject;

/**
 * Root of the engine's objects (elements, acts). release() is the destructor hook, called once
 * when the object is deleted (AGTemplateFunctions.Delete).
 */
public class AGObject_2 {

    public void release() {
    }
}
