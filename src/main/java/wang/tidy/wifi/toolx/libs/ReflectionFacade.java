package wang.tidy.wifi.toolx.libs;

public abstract class ReflectionFacade {
  public static final ReflectionFactory FACTORY;

  public static final KotlinClass[] EMPTY_KCLASSES;

  static {
    // Uses the full reflection implementation when it is on the class path and castable.
    // Otherwise, or on any listed failure, it falls back to the base factory, so FACTORY is never
    // null.
    ReflectionFactory factory = null;
    try {
      factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
    }
    catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
    }

    if (factory == null) {
      factory = new ReflectionFactory();
    }
    FACTORY = factory;
    // One shared zero-length array, so callers need not allocate empty arrays.
    EMPTY_KCLASSES = new KotlinClass[0];
  }

  public static KotlinFunction kotlinPackage(FunctionReference f) {
    return FACTORY.function(f);
  }

  public static KotlinClass kotlinClass(Class jClass) {
    return FACTORY.getOrCreateKotlinClass(jClass);
  }

  public static DeclarationContainer declarationContainer(Class jClass) {
    // Passes an empty module name.
    return FACTORY.getOrCreateKotlinPackage(jClass, "");
  }

  public static KotlinProperty kotlinProperty(PropertyReference p) {
    return FACTORY.property(p);
  }

  public static KotlinType typeOf(TypeReference p) {
    return FACTORY.typeOf(p);
  }

  public static String renderFunction(FunctionBase f) {
    return FACTORY.renderFunction(f);
  }

  public static String renderType(LambdaBase f) {
    return FACTORY.renderLambda(f);
  }
}
