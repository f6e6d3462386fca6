/*
 * Runs a Jython module body that imports a helper, pulls in every name from the sikuli module,
 * calls ImagePath.addJar with the current directory, then imports Rector. The constructor builds
 * the module's PyCode and stores this object in a static field. The runtime then calls
 * call_function with index 0, which reaches runModule. main and getCodeBootstrap are two separate
 * ways to start that same code.
 */
import org.python.compiler.APIVersion;
import org.python.compiler.Filename;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@Filename("C:/Users/someuser/AppData/Roaming/Sikulix/SetupStuff/scriptCompiled/__run__.py")
@APIVersion(37)
@MTime(1534444829368L)
public class __run__$py extends PyFunctionTable implements PyRunnable {
   /**
    * Set by the constructor, so each new instance replaces it; moduleCode refers to whichever
    * instance was built last.
    */
   static __run__$py instance;

   public PyObject runModule(PyFrame frame, ThreadState state) {
      // setline records the script line being run, so a traceback can point at it.
      frame.setline(1);
      PyObject imported = imp.importOne("org.sikuli.script.SikulixForJython", frame, imp.DEFAULT_LEVEL);
      frame.setlocal("org", imported);
      frame.setline(2);
      imp.importAll("sikuli", frame, imp.DEFAULT_LEVEL);
      frame.setline(3);
      frame.getname("ImagePath").__getattr__("addJar").__call__(state, PyString.fromInterned("."), PyString.fromInterned(""));
      frame.setline(4);
      imported = imp.importOne("Rector", frame, imp.DEFAULT_LEVEL);
      frame.setlocal("Rector", imported);
      // A value of -1 marks the frame as finished before it returns None.
      frame.f_lasti = -1;
      return Py.None;
   }

   public __run__$py(String filename) {
      instance = this;
      // The function index 0 given here is what call_function later receives to select runModule.
      moduleCode = Py.newCode(0, new String[0], filename, "<module>", 0, false, false, instance, 0, null, null, 0, 4096);
   }

   static PyCode moduleCode;

   public PyCode getMain() {
      return moduleCode;
   }

   public static void main(String[] args) throws Exception {
      Py.runMain(CodeLoader.createSimpleBootstrap(new __run__$py("__run__$py").getMain()), args);
   }

   public static CodeBootstrap getCodeBootstrap() {
      return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(__run__$py.class);
   }

   /**
    * Only index 0 is defined; any other index returns null.
    */
   public PyObject call_function(int index, PyFrame frame, ThreadState state) {
      switch(index) {
      case 0:
         return this.runModule(frame, state);
      default:
         return null;
      }
   }
}
