/* Stand-in for the host's UI field kit: a box of numbered instructions. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.List;

public class InstructionsObject implements UIObject {
    private final String heading;
    private final List<String> instructions;

    public InstructionsObject(String iconUrl, String name, String title, String label, String description,
                              String heading, List<String> instructions) {
        this.heading = heading;
        this.instructions = instructions;
    }

    public String getHeading() {
        return heading;
    }

    public List<String> getInstructions() {
        return instructions;
    }
}
