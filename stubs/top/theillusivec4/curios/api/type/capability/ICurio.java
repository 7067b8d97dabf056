// Stand-in for Curios' ICurio: the drop rules of a curio on death.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule {
        DEFAULT, ALWAYS_KEEP
    }
}
